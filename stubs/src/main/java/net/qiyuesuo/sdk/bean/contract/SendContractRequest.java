package net.qiyuesuo.sdk.bean.contract;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): sends a draft contract out for signing.
 */
@Getter
@Setter
public class SendContractRequest {

    private Long contractId;
}
