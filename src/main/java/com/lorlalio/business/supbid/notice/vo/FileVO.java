package com.lorlalio.business.supbid.notice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

/**
 * 招标文件: a file of a notice (sourceId: the notice's id in the tender service); fileNames names
 * the files to delete.
 */
@Data
public class FileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String fileName;

    private String filePath;

    private List<String> fileNames;
}
