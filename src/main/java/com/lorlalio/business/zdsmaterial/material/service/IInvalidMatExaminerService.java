package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.InvalidMatExaminerEntity;
import com.lorlalio.business.zdsmaterial.material.vo.InvalidMatExaminerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IInvalidMatExaminerService extends IBaseService<InvalidMatExaminerEntity> {

    /**
     * Looks up examiner records for one category across several employees and returns VOs, not
     * entities.
     */
    List<InvalidMatExaminerVO> getByEmpIdsAndCategoryId(Long categoryId, List<Long> empIds);

    /**
     * Takes a single employee id and yields plain Long category ids rather than category objects.
     */
    List<Long> getLastCategoryIdsByEmpId(Long empId);

    /**
     * The parameter map is untyped, so its keys and value types are not checked by the compiler.
     */
    List<Map> getSyncList(Map<String, Object> param);

    /**
     * Returns nothing, so a caller learns of a failed sync only through an exception.
     */
    void syncToErp(Map<String, Object> param);
}
