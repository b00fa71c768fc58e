package net.qiyuesuo.sdk.bean.contract;

/**
 * Stand-in (e-signature SDK, not on Maven Central): where a contract stands: a draft, out for
 * signing, or recalled by its sender.
 */
public enum ContractStatus {
    DRAFT("草稿"), SIGNING("签署中"), RECALLED("已撤回");

    private final String description;

    ContractStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
