package net.qiyuesuo.sdk.bean.contract;

import net.qiyuesuo.sdk.bean.sign.Signatory;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a contract to create over documents, with its
 * signatories; send starts the signing at once.
 */
@Getter
@Setter
public class CreateContractRequest {

    private Long categoryId;

    private String subject;

    /** The sender's number of the contract. */
    private String sn;

    private boolean send;

    private List<Long> documents;

    private String description;

    private String creatorName;

    private String creatorContact;

    private String tenantName;

    private List<Signatory> signatories;

    /** Whether parties outside the signatories may sign, and whether the sender's own party must sign. */
    private boolean extraSign;

    private boolean mustSign;
}
