package net.qiyuesuo.sdk.bean.contract;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a contract of the platform as it stands: its
 * status and the business data its sender attached.
 */
@Getter
@Setter
public class ContractDetail {

    private Long id;

    private String subject;

    private ContractStatus status;

    private String businessData;
}
