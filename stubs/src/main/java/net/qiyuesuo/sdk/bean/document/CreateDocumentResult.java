package net.qiyuesuo.sdk.bean.document;

/**
 * Stand-in (e-signature SDK, not on Maven Central): the id of a created document.
 */
public class CreateDocumentResult {

    private final Long documentId;

    public CreateDocumentResult(Long documentId) {
        this.documentId = documentId;
    }

    public Long getDocumentId() {
        return documentId;
    }
}
