/*
 * Exposes the signature endpoints: one starts a signing flow, one previews a bill's signed files,
 * and three receive callbacks from the e-signing platform. Starting a flow is three steps on the
 * same service: upload the file to get a document id, create a contract from it, then hand the
 * contract to the next signatory. Each callback logs its form parameters, branches on the "type"
 * value, and always returns success.
 */
package com.lorlalio.business.signaturemanage.controller.api;

import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @function 电子签章回调Api
 */
@RestController
@RequestMapping("/api/signatureManage")
public class SignatureManageApi {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Every endpoint delegates its work to this injected service. The controller itself keeps no
     * state between calls.
     */
    @Autowired
    ISignMgrService signMgrService;
    @PostMapping("/initiateSignature")
    public CommonResponse<Long> initiateSignature(@RequestBody SignMgrVO signMgrVO) {
        //先文件管理上传文件，获取文档id
        Long documentId = signMgrService.createByFile(signMgrVO);
        // 创建合同并返回合同ID
        Long contractId = signMgrService.createContractByCategory(documentId,signMgrVO);
        // 检查合同ID是否有效并返回相应的响应
        if (contractId == null) {
            // Only the contract id is checked. If contract creation returns null, the request ends
            // here and nextSignatory is never reached.
            return CommonResponse.error("发起签章，操作失败！");
        }
        Integer maxSignOrder = -1;
        Integer maxSealSignOrder = -1;
        // This runs only for a non-null contract id. The service receives the new contract with
        // both order values set to -1.
        signMgrService.nextSignatory(contractId, maxSignOrder, maxSealSignOrder);
        return CommonResponse.success("发起签章，操作成功！", contractId);
    }


    /**
     * 单据所给签章状态的签章文件
     */
    @PostMapping("/previewContract")
    public CommonResponse<List<SignMgrPreviewVO>> previewContract(@RequestParam("billId") Long billId, @RequestBody List<String> signStatus) {
        // The service result is filtered by bill id and the posted status list. Each element is
        // mapped into a preview VO, keeping the list order.
        return CommonResponse.success(BeanMapper.mapList(signMgrService.previewContract(billId, signStatus), SignMgrPreviewVO.class));
    }

    /**
     * 契约锁合同状态，全局事件切片
     */
    @PostMapping(value = "/qysCallBack/global")
    public CommonResponse<Long> global(@RequestParam Map<String, String> map) {

        logger.info("回调入参map为：{}", map);
        // The "type" parameter must be present: a missing key makes map.get return null, and a
        // switch on a null String throws. The same holds for the two callbacks below.
        switch (map.get("type")) {
            case "CONTRACT_COMPLETE":
                break;
            case "CONTRACT_TERMINATE":
                break;
            case "CONTRACT_EXPIRED":
                break;
            default:
                break;

        }
        // Every callback type, known or not, gets this success response.
        return CommonResponse.success("全局，回调成功！");
    }

    /**
     * 发起方状态，全局事件切片
     */
    @PostMapping(value = "/qysCallBack/organizer")
    public CommonResponse<String> organizer(@RequestParam Map<String, String> map, HttpServletRequest httpServletRequest,
                                   HttpServletResponse httpServletResponse) {

        logger.info("回调入参map为：{}", map);
        switch (map.get("type")) {
            case "INTERNAL_FLOW":
                // The whole parameter map is passed on, so the service reads its own fields. The
                // receiver callback routes INTERNAL_FLOW to the same method.
                signMgrService.internalFlow(map);
                break;
            case "CONTRACT_SIGN":
                break;

            case "CONTRACT_RECALL":
                break;
            default:
                break;

        }
        return CommonResponse.success("发起方状态，回调成功！");
    }






    /**
     * 接收方状态，全局事件切片
     */
    @PostMapping(value = "/qysCallBack/receiver")
    public CommonResponse<String> receiver(@RequestParam Map<String, String> map,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) {

        logger.info("回调入参map为：{}", map);
        switch (map.get("type")) {

            case "INTERNAL_FLOW":
                signMgrService.internalFlow(map);
                break;

            case "CONTRACT_SIGN":
                break;

            case "CONTRACT_REJECTED":
                break;

            case "ALLRECEIVER_SIGNATORY_COMPLATE":
                // Only the receiver callback handles this type; it hands the full parameter map to
                // the service.
                signMgrService.AllReceiverComplate(map);
                break;
            case "CONTRACT_TERMINATE_REJECTED":
                break;

            default:
                break;

        }
        return CommonResponse.success("接收方状态，回调成功！");
    }




}
