package com.dornevik.wzcj.models;

import java.util.List;

/**
 * Card catalogue read from assets/cards.json; cards holds three groups (18, 28 and 108 cards).
 */
public class CardBean {

    private List<List<CardsBean>> cards;

    public List<List<CardsBean>> getCards() {
        return cards;
    }

    public void setCards(List<List<CardsBean>> cards) {
        this.cards = cards;
    }

    /**
     * One card: id (also the picture's file name), name and description.
     */
    public static class CardsBean {

        private int id;
        private String name;
        private String desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
