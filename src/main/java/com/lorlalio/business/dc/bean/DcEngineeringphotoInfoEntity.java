/*
 * Maps one row of dc_engineeringphoto_info onto a BaseEntity subclass and adds four columns: a
 * parent id pid, a description, a photo attachment string and the creating department id. Each
 * field's @TableField value names its column, and each accessor only reads or writes its field.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("dc_engineeringphoto_info")
public class DcEngineeringphotoInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a boxed Long, so a row whose pid column is NULL reads back as null.
     */
    @TableField(value = "pid")
	private Long pid;
    
    @TableField(value = "engineering_desc")
	private String engineeringDesc;
    
    @TableField(value = "photo_attachment")
	private String photoAttachment;
    
    @TableField(value = "create_dept_id")
	private Long createDeptId;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getEngineeringDesc() {
		return engineeringDesc;
	}

	public void setEngineeringDesc(String engineeringDesc) {
		this.engineeringDesc = engineeringDesc;
	}

	public String getPhotoAttachment() {
		return photoAttachment;
	}

	public void setPhotoAttachment(String photoAttachment) {
		this.photoAttachment = photoAttachment;
	}

	public Long getCreateDeptId() {
		return createDeptId;
	}

	public void setCreateDeptId(Long createDeptId) {
		this.createDeptId = createDeptId;
	}
    
    


}
