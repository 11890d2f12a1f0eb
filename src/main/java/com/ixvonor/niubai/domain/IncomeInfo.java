/*
 * Models the merchant income summary as a balance string and three IncomeBean periods, each
 * splitting its total into goods, takeout and direct lists of ItemBean. The nesting mirrors the
 * server JSON; nothing here sums the lists or checks them against total.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 商家收入管理：今日、昨日、历史收入和可提现余额
 */
public class IncomeInfo {
    /**
     * Balance as text; it is not parsed or formatted here.
     */
    private String merchant_balance;
    /**
     * Nothing here creates a default object, so read these periods only after a null check.
     */
    private IncomeBean today_income;
    private IncomeBean yesterday_income;
    private IncomeBean history_income;

    public String getMerchant_balance() {
        return merchant_balance;
    }

    public void setMerchant_balance(String merchant_balance) {
        this.merchant_balance = merchant_balance;
    }

    public IncomeBean getToday_income() {
        return today_income;
    }

    public void setToday_income(IncomeBean today_income) {
        this.today_income = today_income;
    }

    public IncomeBean getYesterday_income() {
        return yesterday_income;
    }

    public void setYesterday_income(IncomeBean yesterday_income) {
        this.yesterday_income = yesterday_income;
    }

    public IncomeBean getHistory_income() {
        return history_income;
    }

    public void setHistory_income(IncomeBean history_income) {
        this.history_income = history_income;
    }

    /**
     * 一段时间的收入：总额，及商品、外卖、买单三类的单数和金额
     */
    public static class IncomeBean {
        /**
         * Taken as given: goods of 30.00 and takeout of 20.00 make a total of 50.00 only if the
         * server sent it that way, because no code here adds them.
         */
        private String total;
        /**
         * A list, so a category can hold zero, one or several pairs of count and amount.
         */
        private List<ItemBean> goods;
        private List<ItemBean> takeout;
        private List<ItemBean> direct;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ItemBean> getGoods() {
            return goods;
        }

        public void setGoods(List<ItemBean> goods) {
            this.goods = goods;
        }

        public List<ItemBean> getTakeout() {
            return takeout;
        }

        public void setTakeout(List<ItemBean> takeout) {
            this.takeout = takeout;
        }

        public List<ItemBean> getDirect() {
            return direct;
        }

        public void setDirect(List<ItemBean> direct) {
            this.direct = direct;
        }
    }

    /**
     * 一类收入的单数和金额
     */
    public static class ItemBean {
        /**
         * Order count as text.
         */
        private String count;
        /**
         * Amount for those orders as text.
         */
        private String total_price;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
