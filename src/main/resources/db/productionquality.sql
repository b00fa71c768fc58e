-- Tables of the production quality service (ejc-productionquality-web): grading curves, warning
-- analyses (the allowed ratio of each material type in a mixture) and the alerts found in the
-- production data against them.

-- Grading curves; their sieve rows are the detail table below (mid).
CREATE TABLE IF NOT EXISTS ejc_productionquality_cascadedcurve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    unit1_code VARCHAR(64),
    unit2_code VARCHAR(64),
    productionratio_id BIGINT,
    productionratio_name VARCHAR(255),
    remark VARCHAR(1000),
    annual VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_productionquality_cascadedcurve_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    sieveholes DECIMAL(20, 4),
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
    production_additive1 DECIMAL(20, 4),
    production_additive2 DECIMAL(20, 4),
    production_additive3 DECIMAL(20, 4),
    production_kuangfen DECIMAL(20, 4),
    production_crude_recycled DECIMAL(20, 4),
    production_medium_material DECIMAL(20, 4),
    production_fine_recycled DECIMAL(20, 4),
    synthetic_gradation DECIMAL(20, 4),
    median_value DECIMAL(20, 4),
    upper_limit DECIMAL(20, 4),
    lower_limit DECIMAL(20, 4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Warning analyses: one a crew (unit), product and mixture ratio of an org.
CREATE TABLE IF NOT EXISTS ejc_productionquality_warninganalysis (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    products_id BIGINT,
    products_name VARCHAR(255),
    productionratio_id BIGINT,
    productionratio_name VARCHAR(255),
    remark VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- A material type's standard ratio, limits and the three warning levels of a warning analysis.
CREATE TABLE IF NOT EXISTS ejc_productionquality_warninganalysis_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    mid BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    materialtype_id BIGINT,
    materialtype_name VARCHAR(255),
    standard_ratio DOUBLE,
    ratio_upper DOUBLE,
    ratio_lower DOUBLE,
    one_level_upper DOUBLE,
    one_level_lower DOUBLE,
    secondary_upper DOUBLE,
    secondary_lower DOUBLE,
    three_level_upper DOUBLE,
    three_level_lower DOUBLE,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Material types; production_column is the column of hz_base_production that holds the material.
CREATE TABLE IF NOT EXISTS ejc_productionquality_materialtype (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    production_column VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Alerts: a batch of production data whose material left its warning analysis's limits.
CREATE TABLE IF NOT EXISTS ejc_productionquality_alert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    unit_id BIGINT,
    unit_name VARCHAR(255),
    products_id BIGINT,
    products_name VARCHAR(255),
    disk_number INT,
    products_data_id BIGINT,
    ratio_name VARCHAR(255),
    materialtype_id BIGINT,
    alert_type VARCHAR(16),
    alert_level VARCHAR(16),
    alert_thresholds DOUBLE,
    alert_difference DOUBLE,
    alert_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
