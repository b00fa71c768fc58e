-- Tables of the construction diary's person records (015_business; their services stay in 118_probuilddiary).

CREATE TABLE IF NOT EXISTS ejc_probuilddiary_person_equipment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    person_id BIGINT,
    lease_num DECIMAL(24,8),
    purchase_num DECIMAL(24,8),
    equipment_memo VARCHAR(255),
    file_type VARCHAR(255),
    log_number VARCHAR(255),
    equipment_name VARCHAR(255),
    equipment_model VARCHAR(255),
    equipment_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probuilddiary_person_material (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    person_id BIGINT,
    material_num DECIMAL(24,8),
    concrete_num DECIMAL(24,8),
    material_memo VARCHAR(255),
    file_type VARCHAR(255),
    log_number VARCHAR(255),
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    test_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probuilddiary_person_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    person_id BIGINT,
    other_memo VARCHAR(255),
    file_type VARCHAR(255),
    log_number VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_probuilddiary_person_safety (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    person_id BIGINT,
    safety_id BIGINT,
    safety_name VARCHAR(255),
    safety_code VARCHAR(255),
    safety_memo VARCHAR(255),
    file_type VARCHAR(255),
    log_number VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

