package com.lorlalio.business.fbxt.odd.vo.sysupl;

import lombok.Data;

/**
 * A file of the suppliers' system: its name and its path there.
 */
@Data
public class FileRelation {

    private String fileName;
    private String filePath;
}
