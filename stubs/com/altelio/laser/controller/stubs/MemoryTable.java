package com.altelio.laser.controller.stubs;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the back-end gt and rs services (outside code, not part of this product): one in-memory table
 * of rows, called by the repositories in facade.gt.repository and facade.rs.repository, keeping the services'
 * rules. Save assigns the id and a blank code, and a new row without a dataState gets 0; reads answer copies;
 * update by id changes only the fields given; a state change checks the old state when one is given.
 */
public class MemoryTable<T> {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setNodeFactory(JsonNodeFactory.withExactBigDecimals(true))
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /** query keys that drop the rows whose property holds their value */
    private static final Map<String, String> EXCLUDING = Map.of("notSendDataState", "dataState", "notInVerifyState", "verifyState");

    private final Class<T> type;
    private final String idName;
    private final String codeName;
    private final List<T> rows = new ArrayList<>();
    private int lastId;

    public MemoryTable(Class<T> type, String idName, String codeName) {
        this.type = type;
        this.idName = idName;
        this.codeName = codeName;
    }

    /** Saves a copy of the given row with the owner's values set on it and answers a copy of what was saved. */
    public synchronized T save(Object given, Map<String, Object> owner) {
        T row = copy(given);
        BeanWrapper bean = new BeanWrapperImpl(row);
        lastId++;
        if (null != idName) {
            bean.setPropertyValue(idName, lastId);
        }
        if (null != codeName && StringUtils.isBlank(bean.getPropertyValue(codeName))) {
            bean.setPropertyValue(codeName, codeName.replace("Code", "") + lastId);
        }
        if (bean.isWritableProperty("dataState") && null == bean.getPropertyValue("dataState")) {
            bean.setPropertyValue("dataState", 0);
        }
        owner.forEach(bean::setPropertyValue);
        rows.add(row);
        return copy(row);
    }

    /** Deletes the owner's rows and saves the given ones in their place. */
    public synchronized void replace(Map<String, Object> owner, List<?> given) {
        delete(owner);
        given.forEach(one -> save(one, owner));
    }

    public synchronized T get(Integer id) {
        List<T> found = find(Collections.singletonMap(idName, id));
        return found.isEmpty() ? null : copy(found.get(0));
    }

    public synchronized boolean update(Object given) {
        BeanWrapper changes = new BeanWrapperImpl(copy(given));
        List<T> found = find(Collections.singletonMap(idName, changes.getPropertyValue(idName)));
        if (found.isEmpty()) {
            return false;
        }
        BeanWrapper stored = new BeanWrapperImpl(found.get(0));
        for (PropertyDescriptor property : changes.getPropertyDescriptors()) {
            Object value = changes.getPropertyValue(property.getName());
            if (null != value && stored.isWritableProperty(property.getName())) {
                stored.setPropertyValue(property.getName(), value);
            }
        }
        return true;
    }

    public synchronized boolean updateState(Map<String, Object> key, Integer dataState, Integer oldDataState) {
        List<T> found = find(key);
        if (found.isEmpty()) {
            return false;
        }
        BeanWrapper stored = new BeanWrapperImpl(found.get(0));
        if (null != oldDataState && !oldDataState.equals(stored.getPropertyValue("dataState"))) {
            return false;
        }
        stored.setPropertyValue("dataState", dataState);
        return true;
    }

    public synchronized boolean delete(Map<String, Object> key) {
        return rows.removeIf(row -> matches(row, key, false));
    }

    /**
     * The rows whose properties equal the param's values (compared as text; with fuzzy, names contain them;
     * a Date keeps the rows dated before it), newest first with order, one page with page and rows.
     * Keys that name no property, and empty values (a blank form field), are passed over.
     */
    public synchronized SupQueryResult<T> page(Map<String, Object> param) {
        boolean fuzzy = "true".equals(String.valueOf(param.get("fuzzy")));
        List<T> list = rows.stream().filter(row -> matches(row, param, fuzzy)).map(this::copy).collect(Collectors.toList());
        if ("true".equals(String.valueOf(param.get("order")))) {
            Collections.reverse(list);
        }
        if (null != param.get("page") && null != param.get("rows")) {
            int size = Integer.parseInt(String.valueOf(param.get("rows")));
            int from = Math.min(list.size(), (Integer.parseInt(String.valueOf(param.get("page"))) - 1) * size);
            list = list.subList(from, Math.min(list.size(), from + size));
        }
        SupQueryResult<T> result = new SupQueryResult<>();
        result.setList(list);
        return result;
    }

    private List<T> find(Map<String, Object> key) {
        return rows.stream().filter(row -> matches(row, key, false)).collect(Collectors.toList());
    }

    private boolean matches(T row, Map<String, Object> param, boolean fuzzy) {
        BeanWrapper bean = new BeanWrapperImpl(row);
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            String name = EXCLUDING.getOrDefault(entry.getKey(), entry.getKey());
            Object want = entry.getValue();
            if (!bean.isReadableProperty(name) || "".equals(want)) {
                continue;
            }
            Object have = bean.getPropertyValue(name);
            boolean same;
            if (want instanceof Date) {
                same = have instanceof Date && ((Date) have).before((Date) want);
            } else if (fuzzy && have instanceof String && name.toLowerCase().endsWith("name")) {
                same = ((String) have).contains(String.valueOf(want));
            } else {
                same = String.valueOf(want).equals(String.valueOf(have));
            }
            if (same == EXCLUDING.containsKey(entry.getKey())) {
                return false;
            }
        }
        return true;
    }

    private T copy(Object given) {
        return MAPPER.convertValue(MAPPER.valueToTree(given), type);
    }
}
