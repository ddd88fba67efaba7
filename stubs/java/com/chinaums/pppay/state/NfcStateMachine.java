/**
 * Stand-in for the UnifyPay SDK's NfcStateMachine (not served by Maven Central): its states, the
 * current one, and the dispatcher that hands transitions to listeners. Dispatching does not move
 * the current state; only setCurrentState does.
 */
package com.chinaums.pppay.state;

import java.util.ArrayList;
import java.util.List;

public class NfcStateMachine {

    public final StateDispatcher dispatcher = new StateDispatcher();

    private final List<NfcState> states = new ArrayList<>();
    private NfcState currentState;

    public void addState(NfcState state) {
        states.add(state);
    }

    public void setCurrentState(NfcState state) {
        currentState = state;
    }

    public NfcState getCurrentState() {
        return currentState;
    }
}
