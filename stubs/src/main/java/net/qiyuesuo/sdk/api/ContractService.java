package net.qiyuesuo.sdk.api;

import net.qiyuesuo.sdk.bean.contract.CreateContractRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentRequest;
import net.qiyuesuo.sdk.bean.document.CreateDocumentResult;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;

/**
 * Stand-in (e-signature SDK, not on Maven Central): documents and contracts of the platform's
 * account.
 */
public interface ContractService {

    CreateDocumentResult createByFile(CreateDocumentRequest request) throws PrivateAppException;

    Long createContractByCategory(CreateContractRequest request) throws PrivateAppException;

    /** The link at which the person of the contact signs the contract in the platform's cloud. */
    String cloudSignUrl(Long contractId, String contact) throws PrivateAppException;
}
