package com.lorlalio.business.hr.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * A file of a person in the HR system's file table of a person library (UsrA00, the library's
 * prefix + "A00"): the person (A0100), its number among the person's files (I9999), title,
 * content (Ole), kind (Flag: "P" the photo, else the certificate type), state and extension.
 */
@Data
@TableName("UsrA00")
public class UserFileEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableField("A0100")
    private String userCode;

    @TableField("I9999")
    private Integer userNum;

    @TableField("Title")
    private String title;

    @TableField("Ole")
    private byte[] ole;

    @TableField("Flag")
    private String flag;

    @TableField("State")
    private String state;

    @TableField("Ext")
    private String ext;

    @TableField("CreateUserName")
    private String createUserName;
}
