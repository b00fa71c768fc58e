package com.lorlalio.business.ecxj.vo;

import lombok.Data;

/**
 * A file of a bill as the suppliers' system takes it (fileBiz the system, fileBizPk the bill's id).
 */
@Data
public class FileVO {

    private String fileName;
    private String filePath;
    private String fileType;
    private String fileBizPk;
    private String fileBiz;
    private String bizType;
    private Integer dr;
}
