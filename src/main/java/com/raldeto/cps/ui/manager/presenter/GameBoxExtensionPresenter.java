package com.raldeto.cps.ui.manager.presenter;

import com.raldeto.cps.ui.manager.contract.GameBoxExtensionContract;

/**
 * Description: 盒子推广
 */
public class GameBoxExtensionPresenter extends GameBoxExtensionContract.Presenter {
}
