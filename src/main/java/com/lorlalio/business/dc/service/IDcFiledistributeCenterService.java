/*
 * Service contract for the file distribution center. Besides IBaseService, it exposes attribute
 * and template lookups that return untyped maps, and two status changes that report success as a
 * boolean. It also adds a grouping query keyed by org.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcFiledistributeCenterEntity;
import com.lorlalio.business.dc.vo.DcFiledistributeCenterGroupVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 文件分发中心实体
 */
public interface IDcFiledistributeCenterService extends IBaseService<DcFiledistributeCenterEntity> {
	/**
	 * 根据属性父id,获取属性下挂着的模板
	 */
	List<Map> selectAttributeByPid(String pid);

	/**
	 * 根据属性ID获取模板
	 */
	List<Map> selectTemplateByCategoryId(String categoryId);

	/**
	 * 获取文档属性表
	 */
	List<Map> selectAttribute();
	/**
	 * 根据ID进行状态更改 当前状态-初始
	 */
	boolean cancel(DcFiledistributeCenterEntity dcFiledistributeCenterEntity);

	/**
	 * 根据ID进行状态更改 当前状态-废止
	 */
	boolean expire(DcFiledistributeCenterEntity dcFiledistributeCenterEntity);

	/**
	 * 获取一级分类的汇总编号
	 */
	List<Map> selectNumberByParentOrgCodes(List<String> parentOrgCodes);

	/**
	 * Returns the group lists under String keys, and the given org codes are the only filter
	 * parameter.
	 */
	Map<String, List<DcFiledistributeCenterGroupVO>> groupByOrg(List<String> orgCodes);

}
