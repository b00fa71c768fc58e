/*
 * Implements the common business-service callbacks for an employee entry bill. Every hook returns
 * an empty success except the after-approval hook. That hook runs only when both the
 * safety-learning and physical-exam states on the entry hold the two required values. It then
 * rebuilds the displayed employee-pool record from the entry, copies six attachment fields from
 * the entry bill type to the pool bill type under the same bill ID, and pushes the person to the
 * IDM organization service. The IDM reply decides the hook's final response.
 */
package com.lorlalio.business.dc.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.dc.bean.EmpEntryEntity;
import com.lorlalio.business.dc.bean.EmpPoolEntity;
import com.lorlalio.business.dc.service.IEmpEntryService;
import com.lorlalio.business.dc.service.IEmpPoolService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name empEntry; every hook receives the bill ID, state and bill type
 * code, and only afterApprovalProcessor reads any of them.
 */
@Service("empEntry")
public class EmpEntryBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the entry bill whose fields drive the after-approval sync.
     */
    @Autowired
    private IEmpEntryService iEmpentryService;

    /**
     * Used both to look up and overwrite the pool row and to hide the tenant's other pool rows
     * with the same ID number.
     */
    @Autowired
    IEmpPoolService iEmpPoolService;

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IIdmOrgApi idmOrgApi;
    /**
     * This hook and every other one except afterApprovalProcessor return success without touching
     * entry, pool, attachment or IDM data, so they never block the workflow step they belong to.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Both lookups use the same billId, so the pool row is expected to share the entry bill's
        // ID.
        EmpEntryEntity empEntryEntity = iEmpentryService.selectById(billId);
        EmpPoolEntity empPoolEntity = iEmpPoolService.selectById(billId);
        //判断是否同步的条件
        if(empEntryEntity.getSafetyLearnAttachmentState() == 1696489989719724034L && empEntryEntity.getPhyexamState() == 1696708367025704962L){
            // The pool row must already exist because the later updateById changes an existing row
            // rather than inserting one; when it is missing, the hook fails before any row is
            // hidden or any file copied.
            if (empPoolEntity == null) {
                return CommonResponse.error("该单据不存在");
            }
            // Hides every pool row of the bill's tenant with this ID number first. The row saved
            // below sets display status back to 0, leaving it the one shown for that person;
            // saving it before this update would hide it too.
            iEmpPoolService.update(new UpdateWrapper<EmpPoolEntity>().lambda().set(EmpPoolEntity::getDisplayStatus, 1)
                    .eq(EmpPoolEntity::getIdNo, empEntryEntity.getIdNo())
                    .eq(EmpPoolEntity::getTenantId, empEntryEntity.getTenantId()));
            // Rebuilds the pool record from the entry's fields, replacing the loaded row. The
            // lines below reset the workflow state to uncommitted and force status 2, normal state
            // 0 and display status 0.
            empPoolEntity = BeanMapper.map(empEntryEntity, EmpPoolEntity.class);
            empPoolEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());//设置流程状态为初始状态
            empPoolEntity.setStatus(2);
            empPoolEntity.setEmpNormalState(0);
            empPoolEntity.setDisplayStatus(0);
            // Under MyBatis-Plus's default field strategy a null field is left out of updateById,
            // so the entry's version value is not written onto the pool row.
            empPoolEntity.setVersion(null);
            // Each call copies one attachment field from the entry bill type to the pool bill
            // type, both under the same billId. The six calls differ only in field name and all
            // run before the pool row is saved.
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),
                    "BT230830000000001","photoAttachment",
                    String.valueOf(billId),
                    "BT230831000000001","photoAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),
                    "BT230830000000001","signatureAttachment",
                    String.valueOf(billId),
                    "BT230831000000001","signatureAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),
                    "BT230830000000001","idAttachment",
                    String.valueOf(billId),
                    "BT230831000000001","idAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),
                    "BT230830000000001","safetyLearnAttachment",
                    String.valueOf(billId),
                    "BT230831000000001","safetyLearnAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),
                    "BT230830000000001","practiceOperationAttachment",
                    String.valueOf(billId),
                    "BT230831000000001","practiceOperationAttachment");
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId),
                    "BT230830000000001","medicalreportAttachment",
                    String.valueOf(billId),
                    "BT230831000000001","medicalreportAttachment");
            // Writes the mapped entry fields over the pool row whose ID matches the bill.
            iEmpPoolService.updateById(empPoolEntity);
            //审批通过后将人员同步至IDM账号中心
            UserVO user = new UserVO();
            user.setUserName(empEntryEntity.getName());
            user.setUserCode(empEntryEntity.getWorkCode());
            user.setUserMobile(empEntryEntity.getContactPhone());
            // Gender 0 becomes "1" and any other value becomes "2"; for example, gender 1 gives
            // "2". The employee object below uses the same mapping as integers.
            user.setSex(empEntryEntity.getGender()==0?"1":"2");
            EmployeeVO employee = new EmployeeVO();
            employee.setUserName(empEntryEntity.getName());
            employee.setName(empEntryEntity.getName());
            employee.setUserCode(empEntryEntity.getWorkCode());
            employee.setMobilePhone(empEntryEntity.getContactPhone());
            // A missing ID number is sent to IDM as an empty string rather than null.
            employee.setIdcard(empEntryEntity.getIdNo()==null?"":empEntryEntity.getIdNo());
            // The org ID passed with these objects is the department ID; the organization ID is
            // used only when the department ID is null.
            employee.setSex(empEntryEntity.getGender()==0?1:2);
            //部门id，为空时取组织id
            Long orgId = empEntryEntity.getDeptId()==null?empEntryEntity.getOrgId():empEntryEntity.getDeptId();
            //封装参数
            IIdmOrgParams idmOrgParams = new IIdmOrgParams(user, employee,orgId);
            //调用接口
            CommonResponse<?> idmOrgResponse = idmOrgApi.synIdmEmpByHr(idmOrgParams);
            // The message is read before the success check because both paths return it. By this
            // point the pool rows and attachments are already written, and this method does not
            // undo them when IDM reports failure.
            String idmOrgMessage = idmOrgResponse.getMsg();
            if (!idmOrgResponse.isSuccess()) {
                return CommonResponse.error(idmOrgMessage);
            }
            // The IDM reply's message becomes the payload of a success response when that reply
            // succeeded.
            return CommonResponse.success(idmOrgMessage);
        }else {
            // Reached when either state differs from its required value; on this path nothing is
            // read from or written to the pool, attachments or IDM beyond the two initial lookups.
            return CommonResponse.error("体检或安全教育未合格");
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
