/*
 * Exposes HTTP endpoints under linkerAccess for contact access records, and every result comes
 * back wrapped in CommonResponse. Edits go straight to the table through update wrappers keyed by
 * id. The duplicate-phone check, invite lookup, list query and remote push are handed to the
 * injected service. Submitting calls the service push first and marks the record submitted only
 * when no message comes back. syncDetailBill finds the record by invite id and reuses that same
 * submit path, while updateBill resets the state to uncommitted.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerAccessVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;


import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 联系人准入
 *
 */
@Controller
@RequestMapping("linkerAccess")
public class LinkerAccessController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "SUP_LINKER";

    @Autowired
    private ILinkerAccessService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 功能描述: 保存或修改接口
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<LinkerAccessVO> saveOrUpdate(@RequestBody LinkerAccessVO saveOrUpdateVO) {

        //先校验供应商中是否存在相同数据
        service.checkLinkerBySupplier(saveOrUpdateVO);

        // Builds the update column by column rather than mapping the whole VO, so only the listed
        // columns change and fields such as code, state and invite data keep their stored values.
        UpdateWrapper<LinkerAccessEntity> queryWrapper = new UpdateWrapper<>();
        queryWrapper.set("user_type", saveOrUpdateVO.getUserType());
        queryWrapper.set("id_card_type", saveOrUpdateVO.getIdCardType());
        queryWrapper.set("id_card_id", saveOrUpdateVO.getIdCardId());
        queryWrapper.set("mobile_link_phone", saveOrUpdateVO.getMobileLinkPhone());
        queryWrapper.set("electronic_mail", saveOrUpdateVO.getElectronicMail());
        queryWrapper.set("address", saveOrUpdateVO.getAddress());


        // User type 1 writes only the legal-person file columns. Any other type writes the agency
        // and certify file columns instead, so the other group keeps what is stored.
        if(saveOrUpdateVO.getUserType()==1){
            queryWrapper.set("legal_person_file_id", saveOrUpdateVO.getLegalPersonFileId());
            queryWrapper.set("legal_person_file_name", saveOrUpdateVO.getLegalPersonFileName());
        } else {
            queryWrapper.set("agency_file_id", saveOrUpdateVO.getAgencyFileId());
            queryWrapper.set("agency_file_name", saveOrUpdateVO.getAgencyFileName());
            queryWrapper.set("certify_file_id", saveOrUpdateVO.getCertifyFileId());
            queryWrapper.set("certify_file_name", saveOrUpdateVO.getCertifyFileName());
        }

        queryWrapper.set("memo", saveOrUpdateVO.getMemo());

        // Only the row with the given id is targeted. If no row matches, update returns false and
        // the error response is sent, so this endpoint never inserts a new record.
        queryWrapper.eq("id",saveOrUpdateVO.getId());
        boolean update = service.update(queryWrapper);
        if (update) {
            // Re-reads the row so the response carries the stored values, including columns the
            // request did not send.
            LinkerAccessEntity entity = service.selectById(saveOrUpdateVO.getId());
            LinkerAccessVO vo = BeanMapper.map(entity, LinkerAccessVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        }
        return CommonResponse.error("保存或修改失败！");
    }


    /**
     * 功能描述: 查询单据详情接口
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerAccessVO> queryDetail(Long id) {

        LinkerAccessEntity entity = service.selectById(id);
        LinkerAccessVO vo = BeanMapper.map(entity, LinkerAccessVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 提交单据
     * @return
     */
    @RequestMapping(value = "/pushBill", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> pushBill(Long id) {
        LinkerAccessEntity entity = service.selectById(id);

        // The service returns null or blank text on success and an error message otherwise. That
        // message goes back to the caller and the record is left unchanged.
        String errorMsg = service.pushBill(entity);
        if(StringUtils.isNotBlank(errorMsg)){
            return CommonResponse.error(errorMsg);
        }
        // State 1 and the sucPushed flag are saved together only after a successful push, so a
        // failed push leaves the record as it was.
        entity.setBillState(1);

        entity.setBillPushFlag("sucPushed");
        service.saveOrUpdate(entity);

        return CommonResponse.success("提交成功！");
    }


    /**
     * 功能描述: 驳回接口
     * @return
     */
    @RequestMapping(value = "/updateBill", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> upDateBill(Long id) {
        UpdateWrapper<LinkerAccessEntity> queryWrapper = new UpdateWrapper<>();
        // Rejection only resets bill_state to the uncommitted code. The push flag and all other
        // columns keep their values.
        queryWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        queryWrapper.eq("id",id);
        boolean update = service.update(queryWrapper);
        if (update) {
            return CommonResponse.success("驳回成功！",id.toString());
        }
        return CommonResponse.error("驳回失败！");
    }

    /**
     * 功能描述: 获取对应邀请函详情接口
     * @return
     */
    @RequestMapping(value = "/accessDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerAccessVO> accessDetail(String inviteCode) {

        LinkerAccessVO vo = service.accessDetail(inviteCode);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /***
     * 功能描述: 手动触发拉取对应邀请函ID中的相关信息
     */
    @RequestMapping(value = "/syncDetailBill", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Long> syncDetailBill(HttpServletRequest request) {
        // The invite id is read as a plain request parameter, so it must arrive as query or form
        // data rather than in a JSON body.
        String inviteId = request.getParameter("inviteId");
        logger.info("接收到数据inviteId：{}", inviteId);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("inviteId",new Parameter("eq",inviteId));
        List<LinkerAccessEntity> list = service.queryList(queryParam);
        if(CollectionUtils.isEmpty(list )){
            throw new BusinessException("该邀请链接未生成准入！");
        }
        // If several records share the invite id, only the first one returned is pushed.
        Long id = list.get(0).getId();
        // Calls this class's own pushBill, so the same push, state and flag update run as for a
        // manual submit. Its error message is passed on unchanged.
        CommonResponse<String> pushResp = this.pushBill(id);
        if(!pushResp.isSuccess()){
            return CommonResponse.error(pushResp.getMsg());
        }

        return CommonResponse.success("重新拉取成功！",id);
    }
}
