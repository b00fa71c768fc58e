package com.lorlalio.business.pub.vo;

import lombok.Data;

/**
 * A node of the file category tree (dc_file_type): its id and its parent's.
 */
@Data
public class DcFileTypeQuery {

    private Long id;
    private Long pid;
}
