-- 127_business proequipmentcorprent: the tables of the equipment rent bills that the rent-out
-- settlement reads and marks (rent bills, temporary-use records).

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_rent_rental (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    contract_id BIGINT,
    rental_date DATETIME,
    bill_state INT,
    settlement_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ejc_proequipmentcorp_temporary_use_record_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    equipment_exit_code VARCHAR(255),
    equipment_type VARCHAR(255),
    equipment_type_id BIGINT,
    equipment_name VARCHAR(255),
    equipment_name_id BIGINT,
    spec VARCHAR(255),
    billing_unit VARCHAR(255),
    rent_type VARCHAR(255),
    rent_type_id BIGINT,
    purchase_price DECIMAL(24,8),
    billing_workload DECIMAL(24,8),
    apply_num DECIMAL(24,8),
    use_mny DECIMAL(24,8),
    use_num DECIMAL(24,8),
    detail_memo VARCHAR(255),
    contract_id BIGINT,
    pid BIGINT,
    equipment_id BIGINT,
    settle_flag INT,
    source_type INT,
    source_id BIGINT,
    meter_rent_type VARCHAR(255),
    meter_rent_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT DEFAULT 0
);
