/*
 * Gathers account money and activity figures as Strings: recharge amounts for several periods,
 * registration and active counts, balances, deduction totals and three further amounts. Every
 * field starts as an empty string, so a getter returns "" rather than null for anything never set,
 * although passing null to a setter still stores null. Nothing is computed here; each value is
 * stored and returned exactly as given.
 */
package com.raldeto.cps.bean;

public class RechargeDataInfo {

    private String todayAmount = "";                 //今日充值额
    private String yesterdayAmount = "";             //昨日充值额
    private String monthAmount = "";                 //本月充值额
    /**
     * The counts are also Strings and need parsing before any arithmetic. The empty default makes
     * Integer.parseInt throw NumberFormatException, so check for "" first.
     */
    private String todayRegisteredCount = "";        //今日注册人数
    private String todayActiveCount = "";            //今日活跃人数
    private String totalAmount = "";                 //总充值额
    private String balanceAmount = "";               //可用余额
    /**
     * Stored on its own and not derived from balanceAmount and deductAmount. Updating either of
     * those leaves this value unchanged, so a caller that changes one must also set the combined
     * value.
     */
    private String balanceAndDeductAmount = "";      //可用余额 + 抵扣券
    private String deductAmount = "";                //抵扣券总额

    /**
     * These three fields use snake_case names, unlike the camelCase fields above. Like the rest,
     * they default to "".
     */
    private String settlement_amount= "";
    private String extract_amount = "";
    private String money = "";

    public String getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(String settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public String getExtract_amount() {
        return extract_amount;
    }

    public void setExtract_amount(String extract_amount) {
        this.extract_amount = extract_amount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(String todayAmount) {
        this.todayAmount = todayAmount;
    }

    public String getYesterdayAmount() {
        return yesterdayAmount;
    }

    public void setYesterdayAmount(String yesterdayAmount) {
        this.yesterdayAmount = yesterdayAmount;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getTodayRegisteredCount() {
        return todayRegisteredCount;
    }

    public void setTodayRegisteredCount(String todayRegisteredCount) {
        this.todayRegisteredCount = todayRegisteredCount;
    }

    public String getTodayActiveCount() {
        return todayActiveCount;
    }

    public void setTodayActiveCount(String todayActiveCount) {
        this.todayActiveCount = todayActiveCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceAndDeductAmount() {
        return balanceAndDeductAmount;
    }

    public void setBalanceAndDeductAmount(String balanceAndDeductAmount) {
        this.balanceAndDeductAmount = balanceAndDeductAmount;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

}
