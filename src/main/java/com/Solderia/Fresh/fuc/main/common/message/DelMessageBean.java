package com.Solderia.Fresh.fuc.main.common.message;

/**
 * Event asking to delete the message with this id, shown at this list position.
 */
public class DelMessageBean {

    private int id;
    private int position;

    public DelMessageBean(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
