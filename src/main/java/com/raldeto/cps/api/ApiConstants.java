/*
 * Declares an empty class holding no constants or other members.
 */
package com.raldeto.cps.api;

public class ApiConstants {
}
