package net.qiyuesuo.sdk.bean.document;

import net.qiyuesuo.sdk.bean.contract.WaterMarkContent;

import java.util.List;

import lombok.Getter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a document that the platform takes from a URL,
 * with its title, file type and watermarks.
 */
@Getter
public class DocumentCreateByUrl {

    private final String url;

    private final String title;

    private final String fileType;

    private final List<WaterMarkContent> waterMarks;

    public DocumentCreateByUrl(String url, String title, String fileType, List<WaterMarkContent> waterMarks) {
        this.url = url;
        this.title = title;
        this.fileType = fileType;
        this.waterMarks = waterMarks;
    }
}
