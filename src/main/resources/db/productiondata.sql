-- Tables of the production data service (jcjt-productiondata-web): the mixing plants' crews
-- (units) and equipment, and the production and equipment readings that the plants send.

-- Crews (mixing units) of an org, found by their code.
CREATE TABLE IF NOT EXISTS hz_base_crew (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Equipment of an org, found by its type and code.
CREATE TABLE IF NOT EXISTS hz_base_equipment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    equip_type INT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Equipment of a crew.
CREATE TABLE IF NOT EXISTS hz_base_crew_equipment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    crew_id BIGINT,
    equip_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Readings of an equipment; createtime is when the plant took them.
CREATE TABLE IF NOT EXISTS hz_base_equip_data (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    equip_id BIGINT,
    equip_value DECIMAL(20, 4),
    createtime DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- One batch (disk) of mixture of a crew: its materials, temperatures and ratios.
CREATE TABLE IF NOT EXISTS hz_base_production (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    production_mixture_name VARCHAR(255),
    production_aggregate1 DECIMAL(20, 4),
    production_aggregate2 DECIMAL(20, 4),
    production_aggregate3 DECIMAL(20, 4),
    production_aggregate4 DECIMAL(20, 4),
    production_aggregate5 DECIMAL(20, 4),
    production_aggregate6 DECIMAL(20, 4),
    production_aggregate7 DECIMAL(20, 4),
    production_aggregate8 DECIMAL(20, 4),
    production_aggregate9 DECIMAL(20, 4),
    production_aggregate10 DECIMAL(20, 4),
    production_asphalt DECIMAL(20, 4),
    production_old_material DECIMAL(20, 4),
    production_powder1 DECIMAL(20, 4),
    production_powder2 DECIMAL(20, 4),
    production_recycled_powder DECIMAL(20, 4),
    production_kuangfen DECIMAL(20, 4),
    production_cement DECIMAL(20, 4),
    production_additive1 DECIMAL(20, 4),
    production_additive2 DECIMAL(20, 4),
    production_additive3 DECIMAL(20, 4),
    temperature1 DECIMAL(20, 4),
    temperature2 DECIMAL(20, 4),
    temperature3 DECIMAL(20, 4),
    temperature4 DECIMAL(20, 4),
    temperature5 DECIMAL(20, 4),
    temperature6 DECIMAL(20, 4),
    mixture_temperature DECIMAL(20, 4),
    dust_collector_temperature8 DECIMAL(20, 4),
    asphalt_temperature DECIMAL(20, 4),
    aggregate_temperature10 DECIMAL(20, 4),
    total_weight DECIMAL(20, 4),
    crew_id BIGINT,
    crew_name VARCHAR(255),
    createtime DATETIME,
    disk_number INT,
    product_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    oil_stone DECIMAL(20, 4),
    oil_sand DECIMAL(20, 4),
    oil_powder DECIMAL(20, 4),
    old_additive DECIMAL(20, 4),
    fin_production_temperature DECIMAL(20, 4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
