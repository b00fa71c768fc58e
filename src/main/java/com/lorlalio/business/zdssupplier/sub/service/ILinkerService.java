/*
 * Service contract for LinkerEntity records. Several names are overloaded. saveOrUpdate has four
 * forms: a LinkerVO alone, with a SupplierEntity, with a type string and flag, or with a psnCode,
 * sync flag and SupplierEntity. validateUnique has four forms, two returning Boolean and two
 * returning void. generateAccount takes either one id or a user and tenant pair. Callers must pick
 * the overload by its parameter list.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ILinkerService extends IBaseService<LinkerEntity> {

	LinkerVO saveOrUpdate(LinkerVO linkerVO, SupplierEntity supplierEntity);

	List<LinkerVO> getBySourceIds(List<String> sourceIds);

	/**
	 * 根据手机号码查询联系人详情
	 * @param mobilePhone
	 * @return
	 */
	LinkerVO getByMobileLinkPhone(String mobilePhone);

	CommonResponse<LinkerVO> queryDetailBill(HttpServletRequest request);

	/**
	 * Takes a source LinkerEntity and a supplier tenant id and returns a LinkerVO;
	 * ISupplierManagerService.createSupAccount has the same shape for manager entities.
	 */
	LinkerVO createSupAccount(LinkerEntity source, Long supTenantId);

	LinkerVO getBySupUserId(Long userId, Long tenantId);

    LinkerVO getSupUserIdAndTenant(Long supUserId, Long tenantId);

	/**
	 * The two status setters differ. This one takes a Long status and returns a boolean.
	 * upLinkerChangeStatus takes an Integer status plus a LinkerChangeEntity and returns nothing.
	 */
	boolean linkerChangeStatus(Long linkerId, Long status);

	void  upLinkerChangeStatus(Long linkerId, Integer status, LinkerChangeEntity changeEntity);

	void deleteChange(List<Long>changeIds);

    /**
     * 校验联系人信息的唯一性
     * @param linkerEntity
     * @return
     */
    Boolean validateUnique(LinkerEntity linkerEntity,Long supId);

    Boolean validateUnique(List<LinkerEntity> linkerEntities);

    List<LinkerEntity> getAllBySupplierIds(List<Long> supplierIds);

	/**
	 * 根据 联系人id 获取对应的创建人信息
	 * @param linkerIds 联系人id集合
	 */
	List<Map<String, Object>> getLinkerCreatorInf(List<Long> linkerIds);

	/**
	 * 校验手机号、法人身份证、邮箱唯一性
	 * @param psnTel
	 * @param email
	 * @param corpIdCard
	 * @param id
	 * @param supplierId
	 */
	public void validateUnique(String psnTel, String email, String corpIdCard, Long id,Long supplierId);

	LinkerVO saveOrUpdate(LinkerVO mdLinkerVO, String psnCode, boolean sync, SupplierEntity supplierEntity);

	void generateAccount(Long userId, Long tenantId);

	void sendMsgSync(List<JSONObject> items);

    void updateSupSyncStatus(Long id, String syncStatus);

    // 停用联系人账号
    void disableLinker(Long supUserId);

    /**
     * saveOrUpdate（209 的写法）
     */
    LinkerVO saveOrUpdate(LinkerVO linkerVO);

    /**
     * 校验手机号和邮箱是否已存在正式联系人（209 的写法）
     */
    void validateUnique(String mobile, String email);

    LinkerVO saveOrUpdate(LinkerVO linker, String type, boolean flag);

    void generateAccount(Long id);
}
