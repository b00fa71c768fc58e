-- 113_pro: supplier factory products and the supplier changes' factory products and history (no service
-- of the program reads them yet).
CREATE TABLE IF NOT EXISTS ejc_supplier_can_in_factory_product (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    factory_address VARCHAR(255),
    factory_area VARCHAR(255),
    equipment_name VARCHAR(255),
    equipment_num VARCHAR(255),
    person_num INT,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supplier_change_factory_product (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    origin_id BIGINT,
    is_del INT,
    factory_address VARCHAR(255),
    factory_area VARCHAR(255),
    equipment_name VARCHAR(255),
    equipment_num VARCHAR(255),
    person_num INT,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supplier_change_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    origin_id BIGINT,
    is_del INT,
    engineering_name VARCHAR(255),
    engineering_address VARCHAR(255),
    cooperation_org VARCHAR(255),
    cooperation_content VARCHAR(255),
    contract_mny DECIMAL(20,4),
    start_day DATETIME,
    end_day DATETIME,
    contacts VARCHAR(255),
    contacts_phone VARCHAR(255),
    pid BIGINT,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
