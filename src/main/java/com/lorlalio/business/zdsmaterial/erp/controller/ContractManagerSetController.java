/*
 * Exposes HTTP endpoints under the contractManagerSet path for reading and saving contract manager
 * settings, delegating storage to the injected service. Reads and saves convert between the entity
 * and the VO with BeanMapper. The project lookup instead returns the service's own response
 * unchanged.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerSetEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerSetService;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("contractManagerSet")
public class ContractManagerSetController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Spring fills this field at startup, and every endpoint depends on it.
     */
    @Autowired
    private IContractManagerSetService service;

    /**
     * 查询详情
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractManagerSetVO> queryDetail(Long id) {
        ContractManagerSetEntity entity = service.selectById(id);
        // Converts the loaded entity into the VO shape sent to the client.
        ContractManagerSetVO vo = BeanMapper.map(entity, ContractManagerSetVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 通过项目查询合约管理人设置
     * @param projectId
     * @return
     */
    @RequestMapping(value = "/contractManagerSetByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractManagerSetVO> contractManagerSetByProjectId(Long projectId) {

       // The service builds the whole CommonResponse, so its message and payload come from there
       // rather than from this controller.
       return service.contractManagerSetByProjectId(projectId);
    }


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractManagerSetVO> saveOrUpdate(@RequestBody ContractManagerSetVO saveOrUpdateVO) {
        ContractManagerSetEntity entity = BeanMapper.map(saveOrUpdateVO, ContractManagerSetEntity.class);
        // The second argument is passed as false on every save from this endpoint.
        service.saveOrUpdate(entity, false);
        // Mapping happens after the save call, so the response reflects the entity as the service
        // left it.
        ContractManagerSetVO vo = BeanMapper.map(entity, ContractManagerSetVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

}
