/*
 * Pairs a state ID with a state name. toString returns only the name, so anything that shows the
 * object through toString shows the name and not the ID.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class StateMasterData {
    private int stateId;
    private String state;

    public StateMasterData() {
    }

    public StateMasterData(int stateId, String state){
        this.stateId=stateId;
        this.state=state;
    }

    public String getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public String toString()
    {
        // Returns the name alone. For an object made with the no-argument constructor this is null
        // until setState is called.
        return state;
    }
}
