/*
 * Generates, reads and deletes the origin vouchers of a business bill, using the bill type's
 * voucher template for each account book mapped to the bill's organization. handleVoucher always
 * deletes through del first and then, unless the flag is the delete flag, rebuilds through save,
 * so a repeated call replaces a bill's vouchers instead of adding copies. A voucher is stored on
 * three levels (header, entries, auxiliary rows), linked by originVoucherId and entryId; get walks
 * them from the top down and del removes them from the bottom up. Both get and del find headers
 * through listOriginVouchers.
 */
package com.lorlalio.business.voucher.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.config.vo.BillAccbookSetVO;
import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherAuxiliaryEntity;
import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntity;
import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntryEntity;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherAuxiliaryService;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherEntryService;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherService;
import com.lorlalio.business.accplat.originvoucher.service.IVoucherTemplateService;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherAuxiliaryVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherEntryVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.business.voucher.consts.VoucherFlag;
import com.lorlalio.business.voucher.consts.VoucherOptFlag;
import com.lorlalio.business.voucher.service.BaseVoucherBusinessService;
import com.lorlalio.business.voucher.service.IVoucherService;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 会计平台凭证服务：按单据类型的凭证模板生成、查询、删除单据的原始凭证
 */
@Service("accplatVoucherHandleService")
public class VoucherServiceImpl extends BaseVoucherBusinessService implements IVoucherService<VoucherParams> {

    /**
     * Remote bill type lookup; save stops with the remote message when it returns no data.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IVoucherTemplateService voucherTemplateService;
    @Autowired
    private IOriginVoucherService originVoucherService;
    @Autowired
    private IOriginVoucherEntryService originVoucherEntryService;
    @Autowired
    private IOriginVoucherAuxiliaryService originVoucherAuxiliaryService;

    /**
     * 按操作类型生成（先删除单据已有凭证）或删除凭证
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<VoucherInfo> handleVoucher(VoucherParams voucherParams, String voucherOptFlag) {
        // The deleted message serves only the delete branch; the same object also acts as the key
        // that del searches by.
        VoucherInfo voucherInfo = VoucherInfo.getNoNeedVoucherInfo("凭证已删除");
        voucherInfo.setBillTypeCode(voucherParams.getBillTypeCode());
        // The id is read from the id key of billData through String.valueOf, so a Long, an Integer
        // or a numeric string all parse; a missing key becomes the string null, and Long.valueOf
        // then throws NumberFormatException.
        voucherInfo.setBillId(Long.valueOf(String.valueOf(voucherParams.getBillData().get("id"))));
        // Deletion runs before any save; because the method is transactional with rollbackFor
        // Exception, a failure inside save also rolls this deletion back.
        del(voucherInfo);
        // Any flag other than VoucherOptFlag.DEL falls through to save.
        if (VoucherOptFlag.DEL.equals(voucherOptFlag)) {
            voucherInfo.setVoucherOptFlag(voucherOptFlag);
            return CommonResponse.success(voucherInfo);
        }
        CommonResponse<VoucherInfo> response = save(voucherParams);
        // save always sets SAVE; this overwrites it with the caller's flag.
        response.getData().setVoucherOptFlag(voucherOptFlag);
        return response;
    }

    /**
     * 按单据所属组织的账簿映射和单据类型的凭证模板生成并保存原始凭证
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<VoucherInfo> save(VoucherParams voucherParams) {
        String billTypeCode = voucherParams.getBillTypeCode();
        CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode(billTypeCode);
        // This check runs before any account book or template lookup, so an unknown bill type
        // reads nothing further.
        if (billTypeResponse.getData() == null) {
            throw new BusinessException(billTypeResponse.getMsg());
        }
        voucherParams.setBillTypeVO(billTypeResponse.getData());
        // One voucher is built per returned account book, e.g. two books give two vouchers for the
        // same bill.
        List<BillAccbookSetVO> billAccbookSetVOList = getBillAccbookSet(voucherParams.getOrgId(), billTypeCode, voucherParams.getBillData());
        voucherParams.setBillAccbookSetVOList(billAccbookSetVOList);
        List<OriginVoucherVO> originVoucherVOList = new ArrayList<>();
        for (BillAccbookSetVO billAccbookSetVO : billAccbookSetVOList) {
            // The template is chosen per account book, bill type and business type, so different
            // books can post the same bill through different templates.
            VoucherTemplateVO voucherTemplateVO = voucherTemplateService.getVoucherTemplate(billAccbookSetVO.getAccbookId(), billTypeCode, voucherParams.getBusinessType());
            originVoucherVOList.add(transferOriginVoucherByVoucherTemplate(voucherParams, voucherTemplateVO));
        }
        // The built list is also written back, so the caller's VoucherParams holds the vouchers
        // after the call.
        voucherParams.setOriginVoucherVOList(originVoucherVOList);
        // Saving happens once, after every template has been applied, so a failing template leaves
        // nothing saved.
        originVoucherService.saveOriginVouchers(originVoucherVOList);

        VoucherInfo voucherInfo = new VoucherInfo();
        // Here the bill id comes from getBillId, not from billData as in handleVoucher.
        voucherInfo.setBillId(voucherParams.getBillId());
        voucherInfo.setBillTypeCode(billTypeCode);
        voucherInfo.setFinanceSystemCode(voucherParams.getFinanceSystemCode());
        // Reaching this line means nothing above threw, so the flag is always SUCCESS.
        voucherInfo.setVoucherFlag(VoucherFlag.SUCCESS);
        voucherInfo.setVoucherOptFlag(VoucherOptFlag.SAVE);
        return CommonResponse.success(voucherInfo);
    }

    /**
     * 单据的原始凭证，含分录及辅助核算
     */
    public CommonResponse<List<OriginVoucherVO>> get(VoucherInfo voucherInfo) {
        // This loads the headers, then the entries of each header, then the auxiliary rows of each
        // entry, so a bill with 2 vouchers of 3 entries each costs 1 + 2 + 6 queries.
        List<OriginVoucherVO> originVoucherVOList = BeanMapper.mapList(listOriginVouchers(voucherInfo), OriginVoucherVO.class);
        for (OriginVoucherVO originVoucherVO : originVoucherVOList) {
            List<OriginVoucherEntryVO> entryVOList = BeanMapper.mapList(originVoucherEntryService.list(new LambdaQueryWrapper<OriginVoucherEntryEntity>()
                    .eq(OriginVoucherEntryEntity::getOriginVoucherId, originVoucherVO.getId())), OriginVoucherEntryVO.class);
            for (OriginVoucherEntryVO entryVO : entryVOList) {
                entryVO.setOriginVoucherAuxiliaryVOList(BeanMapper.mapList(originVoucherAuxiliaryService.list(new LambdaQueryWrapper<OriginVoucherAuxiliaryEntity>()
                        .eq(OriginVoucherAuxiliaryEntity::getEntryId, entryVO.getId())), OriginVoucherAuxiliaryVO.class));
            }
            // Entries are attached only after their auxiliary lists are filled, so each returned
            // voucher is complete.
            originVoucherVO.setOriginVoucherEntryList(entryVOList);
        }
        return CommonResponse.success(originVoucherVOList);
    }

    /**
     * 删除单据的原始凭证及其分录、辅助核算
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> del(VoucherInfo voucherInfo) {
        // These are the ids of every header of the bill; with a null bill type code, this covers
        // the bill's vouchers of all types.
        List<Long> ids = listOriginVouchers(voucherInfo).stream().map(OriginVoucherEntity::getId).collect(Collectors.toList());
        // No delete runs when nothing matches, and the call still reports success.
        if (CollectionUtils.isNotEmpty(ids)) {
            // Children go first: auxiliary rows and entries are removed by originVoucherId before
            // the headers themselves.
            originVoucherAuxiliaryService.remove(new LambdaQueryWrapper<OriginVoucherAuxiliaryEntity>().in(OriginVoucherAuxiliaryEntity::getOriginVoucherId, ids));
            originVoucherEntryService.remove(new LambdaQueryWrapper<OriginVoucherEntryEntity>().in(OriginVoucherEntryEntity::getOriginVoucherId, ids));
            originVoucherService.removeByIds(ids);
        }
        return CommonResponse.success("删除成功");
    }

    /**
     * The bill type filter applies only when the code is non-null, since eq with a false condition
     * adds no clause.
     */
    private List<OriginVoucherEntity> listOriginVouchers(VoucherInfo voucherInfo) {
        // A null info or bill id throws rather than running the query.
        if (voucherInfo == null || voucherInfo.getBillId() == null) {
            throw new BusinessException("凭证信息缺少单据ID");
        }
        return originVoucherService.list(new LambdaQueryWrapper<OriginVoucherEntity>()
                .eq(OriginVoucherEntity::getSrcBillId, voucherInfo.getBillId())
                .eq(voucherInfo.getBillTypeCode() != null, OriginVoucherEntity::getSrcBillTypeCode, voucherInfo.getBillTypeCode()));
    }
}
