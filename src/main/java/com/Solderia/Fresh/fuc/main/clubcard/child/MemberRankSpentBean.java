/*
 * A plain pair of name and integer amount that the spending adapter reads; an amount of 0 selects
 * the full label.
 */
package com.Solderia.Fresh.fuc.main.clubcard.child;

public class MemberRankSpentBean {

    private String name;
    private int amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
