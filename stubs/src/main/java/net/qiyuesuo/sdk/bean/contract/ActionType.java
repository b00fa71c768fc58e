package net.qiyuesuo.sdk.bean.contract;

/**
 * Stand-in (e-signature SDK, not on Maven Central): what a signing action does: stamp the
 * company seal, the legal representative's seal, sign as a person, or sign as an operator.
 */
public enum ActionType {
    CORPORATE, LP, PERSONAL, OPERATOR
}
