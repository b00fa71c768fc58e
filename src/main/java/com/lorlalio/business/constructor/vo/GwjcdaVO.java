/*
 * Serializable pair of a post id and post name, with Lombok-generated accessors.
 */
package com.lorlalio.business.constructor.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 岗位基础档案：岗位 id 与岗位名称
 */
@Data
public class GwjcdaVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String gwmcName;
}
