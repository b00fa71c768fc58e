package com.lorlalio.business.tender.expert.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.expert.bean.ExpertEntity;
import com.lorlalio.business.tender.expert.vo.ExpertVO;
import com.lorlalio.business.tender.expert.vo.RandomSupplierExpertVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Expert pool operations: random, manual and supplier-specific draws, checks on draw results,
 * removing an expert, and saving expert data. randomSelectTwo and randomSelectPlus take every
 * expert already chosen, together with the evaluation id. randomSelectPlus also takes an exam
 * type, and checkOutPlus a query type. The checks, getExpertIds and getDeptExpertIds all return
 * lists of strings.
 */
public interface IExpertService extends IBaseService<ExpertEntity> {

    /**
     * 剔除专家
     * @param expertId
     * @return
     */
    Boolean dislodge(Long expertId);

    /**
     * 随机抽取专家
     * @param expertNum 专家数量
     * @param profession 专业
     * @return  专家信息
     */
    public List<ExpertVO> randomSelect(Integer expertNum,String profession);


    /**
     * 人工抽取专家
     * @param pageNo
     * @param pageSize
     * @param name
     * @param code
     * @param profession
     * @return
     */
    IPage<ExpertVO> manualSelect(Integer pageNo, Integer pageSize, String name, String code, String profession);

    /**
     * 新增修改专家信息
     * @param expertVO
     * @return
     */
    ExpertVO saveOrUpdate(ExpertVO expertVO);

    /**
     * 开标评标
     * @param evaluatingId
     * @return
     */
    Boolean bidEvaluation(Long evaluatingId);

    /**
     * 专家二次抽取
     * @param expertNum
     * @param expertIds    所有已选专家
     * @param evaluatingId
     * @return
     */
    List<ExpertVO> randomSelectTwo(Integer expertNum, List<ExpertVO> expertIds, Long evaluatingId);


    /**
     * 供应商物资专家随机抽取
     * @param vo
     * @return
     */
    List<ExpertVO> randomExpertForSupplier(RandomSupplierExpertVO vo);
    /**
     * 校验专家是否可抽取
     *
     */
    List<String> checkForSupplier(RandomSupplierExpertVO vo);

    /**
     * 良好供应商专家抽取
     * @param evaluatingId
     * @return
     */
    List<String> getExpertIds(Long evaluatingId);

    /**
     * 校验抽取结果
     * @param expertList
     * @param evaluatingId
     * @return
     */
    List<String> checkout(List<ExpertVO> expertList, Long evaluatingId);

    /**
     * 根据部门获取理论监察室专家
     * @param deptId
     * @return
     */
    public List<String> getDeptExpertIds(Long deptId);

    /**
     * 专家二次抽取
     * @param expertNum
     * @param expertIds    所有已选专家
     * @param evaluatingId
     * @return
     */
    List<ExpertVO> randomSelectPlus(Integer expertNum, List<ExpertVO> expertIds, Long evaluatingId,Integer examType);

    /**
     * 抽取结果校验
     * @param expertList
     * @param evaluatingId
     * @return
     */
    List<String> checkOutPlus(List<ExpertVO> expertList, Long evaluatingId,Integer queryType);
}
