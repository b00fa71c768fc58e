/*
 * Declares the operations on supplier entry contact records, all implemented by
 * LinkerAccessServiceImpl: a validated save that returns the contacts sharing the access id,
 * listing by access id, a duplicate phone check, pushing one record to the supply chain platform,
 * turning an invite code into a record, and resetting bill state by invite.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName LinkerAccessService
 * @Description 供应商进场联系人
 */
public interface ILinkerAccessService extends IBaseService<LinkerAccessEntity> {

	List<LinkerAccessVO> linkerSaveOrUpdate(LinkerAccessVO saveOrUpdateVO);

	List<LinkerAccessVO> detailList(Long accessId);

	String pushBill(LinkerAccessEntity entity);

	void checkLinkerBySupplier(LinkerAccessVO saveOrUpdateVO);

	LinkerAccessVO accessDetail(String inviteCode);

	void rejectBill(Long inviteId);
}
