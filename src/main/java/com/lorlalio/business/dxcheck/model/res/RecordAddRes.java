/*
 * Pairs one record entity with its list of sub-entities in a single response object, built through
 * Lombok-generated constructors or builder.
 */
package com.lorlalio.business.dxcheck.model.res;

import com.lorlalio.business.dxcheck.entity.RecordEntity;
import com.lorlalio.business.dxcheck.entity.RecordSubEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RecordAddRes {

    private RecordEntity record;
    /**
     * Stays null unless set, because neither the builder nor the no-argument constructor supplies
     * a default list.
     */
    private List<RecordSubEntity> subEntityList;

}
