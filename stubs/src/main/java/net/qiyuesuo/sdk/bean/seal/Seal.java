package net.qiyuesuo.sdk.bean.seal;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a seal of a company on the platform; type
 * COMPANY, LP or PERSONAL, category the kind of company seal (公章, 合同专用章 …), status NORMAL
 * while it may be used.
 */
@Getter
@Setter
public class Seal {

    private Long id;

    private String name;

    private String type;

    private String category;

    private String categoryName;

    private String status;

    private String ownerName;

    private String image;
}
