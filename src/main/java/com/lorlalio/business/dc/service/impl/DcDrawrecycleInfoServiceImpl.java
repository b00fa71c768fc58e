/*
 * Recycles drawing bills and adjusts copy counts on their drawing packages. The recycle method
 * loads live bills through the mapper and asks the bill-code service for a code for each one. It
 * stamps qualifying bills with status, code, date and the session user. It then checks the
 * package's drawings to choose between two quantity paths. If any drawing matches the catalogue
 * type with the paper flag, the summed detail quantity is added to the package's surplus_num.
 * Otherwise it is subtracted from the package's volume count after a bounds check.
 */
package com.lorlalio.business.dc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawrecycleInfoEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.enumUtils.DrawTypeEnum;
import com.lorlalio.business.dc.enumUtils.PaperFlagEnum;
import com.lorlalio.business.dc.enumUtils.RecycleEnum;
import com.lorlalio.business.dc.mapper.DcDrawrecycleInfoMapper;
import com.lorlalio.business.dc.service.IDcDrawInfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeInfoService;
import com.lorlalio.business.dc.service.IDcDrawrecycleDrwgrpinfoService;
import com.lorlalio.business.dc.service.IDcDrawrecycleInfoService;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.business.dc.vo.DcDrawrecycleInfoVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name dcDrawrecycleInfoService. Bill, detail and package writes inside
 * recycle share one transaction.
 */
@Service("dcDrawrecycleInfoService")
public class DcDrawrecycleInfoServiceImpl extends BaseServiceImpl<DcDrawrecycleInfoMapper, DcDrawrecycleInfoEntity> implements IDcDrawrecycleInfoService {

    /**
     * Generates the recycle code from the DC_DRAWRECYCLE_CODE rule.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the user code and name stamped on each recycled bill.
     */
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IDcDrawInfoService dcDrawInfoService;

    @Autowired
    private IDcDrawdistributeInfoService dcDrawdistributeInfoService;

    /**
     * Reads the bill's detail rows, linked by pid, whose num values are summed.
     */
    @Autowired
    private IDcDrawrecycleDrwgrpinfoService dcDrawrecycleDrwgrpinfoService;
    /**
     * Holds the package rows whose surplus_num or drwgrpNum is adjusted.
     */
    @Autowired
    private IDcDrwgrpInfoService dcDrwgrpInfoService;
    @Autowired
    private DcDrawrecycleInfoMapper dcDrawrecycleInfoMapper;

    /**
     * Recycles the given bills. Each live bill that has no recycle code is marked recycled with a
     * code, date and current user. Its detail quantity is then moved on its drawing package. Ids
     * that are deleted or unknown are skipped. A package holding fewer copies than its bill
     * recycles fails the whole call, and nothing of it is stored.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void recycle(List<Long> ids) {
        //批量获取图纸回收单集合
        List<DcDrawrecycleInfoEntity> dcDrawrecycleInfoList = dcDrawrecycleInfoMapper.selectList(new QueryWrapper<DcDrawrecycleInfoEntity>().lambda()
                .eq(DcDrawrecycleInfoEntity::getDr, 0)
                .in(DcDrawrecycleInfoEntity::getId, ids)
        );

        for (DcDrawrecycleInfoEntity dcDrawrecycleInfo : dcDrawrecycleInfoList) {
            // A code is requested for every loaded bill, including bills that already have a
            // recycle code. The bill is passed as a VO copy together with the current tenant id.
            BillCodeParam billCodeParam = BillCodeParam.build("DC_DRAWRECYCLE_CODE", InvocationInfoProxy.getTenantid(),
                    BeanMapper.map(dcDrawrecycleInfo, DcDrawrecycleInfoVO.class));
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Both conditions must hold. If generation fails or the bill already has a code, the
            // bill is left as it is and no package quantity changes.
            if(billCode.isSuccess()&& ToolUtil.isEmpty(dcDrawrecycleInfo.getRecycleCode())){
                //标记回收状态 和 编号
                update(new UpdateWrapper<DcDrawrecycleInfoEntity>().lambda()
                        .eq(DcDrawrecycleInfoEntity::getId,dcDrawrecycleInfo.getId())
                        .set(DcDrawrecycleInfoEntity::getRecycleSts,RecycleEnum.Y.getCode())
                        .set(DcDrawrecycleInfoEntity::getRecycleCode,billCode.getData())
                        .set(DcDrawrecycleInfoEntity::getRecycleDate, new Date())
                        .set(DcDrawrecycleInfoEntity::getRecycleUserCode, sessionManager.getUserContext().getUserCode())
                        .set(DcDrawrecycleInfoEntity::getRecycleUserName, sessionManager.getUserContext().getUserName())
                );
                // 判断图纸包中是否存在目录类型的纸质图纸
                List<DcDrawInfoEntity> dcDrawdistributeDrawinfoList = dcDrawInfoService.list(new QueryWrapper<DcDrawInfoEntity>().lambda()
                        .eq(DcDrawInfoEntity::getDr, 0)
                        .eq(DcDrawInfoEntity::getDrwgrpId, dcDrawrecycleInfo.getDrwgrpId())
                );
                // One matching drawing is enough to take the surplus path. If the package has no
                // live drawings, anyMatch yields false and the volume-count path is used.
                boolean paperFlag = dcDrawdistributeDrawinfoList.stream().anyMatch(drawInfo -> {
                    try {
                        // 获取图纸类型档案信息
                        JSONArray specialtyReferValue = ReferObjectUtil.getReferEntityValue(drawInfo.getDrawType() + "", "support-defdoc");
                        // The numeric drawType is turned into a string to look up its
                        // support-defdoc reference entry. Only the first array element's code is
                        // compared, and the paperFlag must also equal the ARE code.
                        return DrawTypeEnum.CATALOGUE.getCode().equals(((JSONObject)specialtyReferValue.get(0)).get("code")) && PaperFlagEnum.ARE.getCode().equals(drawInfo.getPaperFlag());
                    }catch (Exception e){
                        // Any failed lookup counts as no match, such as an empty reference array
                        // or a missing drawType, so one bad drawing cannot abort the recycle.
                        return false;
                    }
                });
                // A single SQL expression does the addition in the database against the current
                // value, with no upper bound check.
                if(paperFlag) {
                    // 获取回收表中 相关联的 图纸包明细
                    List<DcDrawrecycleDrwgrpinfoEntity> dcDrawrecycleDrwgrpinfoList = dcDrawrecycleDrwgrpinfoService.list(new QueryWrapper<DcDrawrecycleDrwgrpinfoEntity>().lambda()
                            .eq(DcDrawrecycleDrwgrpinfoEntity::getPid, dcDrawrecycleInfo.getId())
                            .eq(DcDrawrecycleDrwgrpinfoEntity::getDr, 0)
                            .isNotNull(DcDrawrecycleDrwgrpinfoEntity::getNum)
                    );
                    // Rows with a null num are filtered out by the query, and no rows sums to 0.
                    // For example, details of 2 and 3 add 5 to surplus_num.
                    int num = dcDrawrecycleDrwgrpinfoList.stream().mapToInt(DcDrawrecycleDrwgrpinfoEntity::getNum).sum();
                    // 将回收数量归还至图纸包剩余数量中
                    dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                            .eq(DcDrwgrpInfoEntity::getId, dcDrawrecycleInfo.getDrwgrpId())
                            .eq(DcDrwgrpInfoEntity::getDr, 0)
                            .setSql("surplus_num = surplus_num + " + num)
                    );
                } else {
                    // 从图纸包卷册数量中扣减回收数量
                    DcDrwgrpInfoEntity dcDrwgrpInfo = dcDrwgrpInfoService.getOne(new QueryWrapper<DcDrwgrpInfoEntity>().lambda()
                            .eq(DcDrwgrpInfoEntity::getDr, 0)
                            .eq(DcDrwgrpInfoEntity::getId, dcDrawrecycleInfo.getDrwgrpId())
                            .last("LIMIT 1")
                    );
                    // When no live package exists, the status update above has already run, so the
                    // bill stays recycled with no quantity change.
                    if (dcDrwgrpInfo == null) {
                        continue;
                    }
                    // 获取回收表中 相关联的 图纸包明细
                    List<DcDrawrecycleDrwgrpinfoEntity> dcDrawrecycleDrwgrpinfoList = dcDrawrecycleDrwgrpinfoService.list(new QueryWrapper<DcDrawrecycleDrwgrpinfoEntity>().lambda()
                            .eq(DcDrawrecycleDrwgrpinfoEntity::getPid, dcDrawrecycleInfo.getId())
                            .eq(DcDrawrecycleDrwgrpinfoEntity::getDr, 0)
                            .isNotNull(DcDrawrecycleDrwgrpinfoEntity::getNum)
                    );
                    int num = dcDrawrecycleDrwgrpinfoList.stream().mapToInt(DcDrawrecycleDrwgrpinfoEntity::getNum).sum();
                    // A missing volume count is treated as 0, so any positive recycle sum fails
                    // the check below.
                    int drwgrpNum = ToolUtil.isNotEmpty(dcDrwgrpInfo.getDrwgrpNum())? dcDrwgrpInfo.getDrwgrpNum() : 0;
                    // For example, a count of 5 against a recycle sum of 7 throws. Rollback then
                    // also discards bills already updated earlier in the loop.
                    if(drwgrpNum < num) { // 包中数量小于回收数量
                        throw new BusinessException(String.format("图纸回收失败！该卷册卷册数量小于回收数量；卷册数量[{%s}],回收数量[%s]", drwgrpNum, num));
                    }
                    // For example, 5 minus 3 stores 2. Equal values store 0, which is allowed.
                    drwgrpNum = drwgrpNum - num;
                    // The count computed here is written back as an absolute value. This differs
                    // from the surplus path, which adds inside SQL.
                    dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                            .set(DcDrwgrpInfoEntity::getDrwgrpNum, drwgrpNum)
                            .eq(DcDrwgrpInfoEntity::getId, dcDrawrecycleInfo.getDrwgrpId())
                            .eq(DcDrwgrpInfoEntity::getDr, 0)
                    );
                }
            }
        }
    }
}
