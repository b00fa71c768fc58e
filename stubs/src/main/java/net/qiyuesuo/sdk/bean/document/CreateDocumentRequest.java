package net.qiyuesuo.sdk.bean.document;

import net.qiyuesuo.sdk.common.http.StreamFile;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a document to create from a file.
 */
@Getter
@Setter
public class CreateDocumentRequest {

    private StreamFile file;

    private String fileType;

    private String title;
}
