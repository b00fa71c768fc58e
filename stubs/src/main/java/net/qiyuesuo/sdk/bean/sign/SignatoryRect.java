package net.qiyuesuo.sdk.bean.sign;

import net.qiyuesuo.sdk.bean.contract.StamperType;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): where an action stamps in a document: at a
 * keyword (its n-th occurrence) or, for a seal across pages, at a height of the page edge.
 */
@Getter
@Setter
public class SignatoryRect {

    private Long documentId;

    private StamperType rectType;

    private String keyword;

    private Integer keywordIndex;

    private Double offsetY;
}
