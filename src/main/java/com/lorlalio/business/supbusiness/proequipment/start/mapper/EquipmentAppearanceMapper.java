/*
 * Gives database access to equipment-exit bills and adds one call that deletes a bill together
 * with its child rows.
 */
package com.lorlalio.business.supbusiness.proequipment.start.mapper;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EquipmentAppearanceMapper
 * @Description  设备出退场接口Mapper
 **/
@Mapper
public interface EquipmentAppearanceMapper extends BaseCrudMapper<EquipmentAppearanceEntity> {

    /**
     * Deletes the header row by id, then every sub row whose pid is that id, in a single statement
     * string.
     */
    @Delete("delete from ejc_proequipment_appearance where id = #{id} ;" +
            "delete from ejc_proequipment_appearance_sub where pid = #{id}")
    boolean deleteData(Long id);

}
