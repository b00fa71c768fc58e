package net.qiyuesuo.sdk.bean.sign;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): asks for the page at which the sender places
 * the stamps of a draft contract, and what that page may do.
 */
@Getter
@Setter
public class PreSignUrlRequest {

    private Long contractId;

    private Long documentId;

    private Boolean canSaveOrClose;

    private Boolean canSetParam;

    private Boolean canSend;

    private Boolean canSetStamper;

    private String invalidToPage;
}
