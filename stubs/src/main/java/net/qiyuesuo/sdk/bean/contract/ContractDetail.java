package net.qiyuesuo.sdk.bean.contract;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a contract of the platform as it stands; only named in signatures of the program
 * that no job reaches yet, no member is called.
 */
public class ContractDetail {
}
