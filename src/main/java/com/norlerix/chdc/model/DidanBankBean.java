/*
 * Serializable wrapper whose result holds bank card entries, each with an id, a bank name, a card
 * number and a select flag. The class has getters and no setters.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanBankBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String openBank;
        private String cardNum;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getOpenBank() {
            return openBank;
        }

        public String getCardNum() {
            return cardNum;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
