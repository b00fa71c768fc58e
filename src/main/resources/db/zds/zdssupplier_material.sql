-- The material suppliers of the zds supplier service (ejc-zdssupplier-web, zdssupplier.material, zds.archive).

CREATE TABLE IF NOT EXISTS ejc_supplier_material_linker_entrust (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    linker_id BIGINT,
    entrust_id BIGINT,
    entrust_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supplier_material_material_info (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    material_type_id BIGINT,
    material_id BIGINT,
    material_sid VARCHAR(255),
    brand_id BIGINT,
    brand_sid VARCHAR(255),
    property_value VARCHAR(1000),
    affiliated_manufacturer VARCHAR(255),
    affiliated_project_id BIGINT,
    affiliated_project_name VARCHAR(255),
    certification VARCHAR(255),
    start_time DATETIME,
    terminal_time DATETIME,
    third_source_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supplier_modify_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    supplier_code VARCHAR(255),
    supplier_name VARCHAR(255),
    supplier_type VARCHAR(255),
    modify_type VARCHAR(255),
    modify_type_name VARCHAR(255),
    before_modify_data TEXT,
    after_modify_data TEXT,
    before_modify_json TEXT,
    after_modify_json TEXT,
    employee_id BIGINT,
    employee_code VARCHAR(255),
    employee_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
