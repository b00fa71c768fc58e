package net.qiyuesuo.sdk.bean.company;

/**
 * Stand-in (e-signature SDK, not on Maven Central): whether a signatory is a company or a person.
 */
public enum TenantType {
    COMPANY, PERSONAL
}
