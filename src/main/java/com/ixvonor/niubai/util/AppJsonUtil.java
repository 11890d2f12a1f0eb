package com.ixvonor.niubai.util;

import com.alibaba.fastjson.JSON;
import com.ixvonor.niubai.domain.ResultInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App中Json解析工具类
 * 
 */
public class AppJsonUtil {

	/**
	 * 返回自定义返回类（服务器数据状态类）通用Json解析
	 * 
	 * @param result
	 * @return
	 */
	public static ResultInfo getResultInfo(String result) {
		// The whole response is parsed as the ResultInfo envelope; the other methods read their
		// payload from its data field.
		ResultInfo ResultInfo = JSON.parseObject(result, ResultInfo.class);
		return ResultInfo;
	}

	/**
	 * 获取一个对象的通用Json解析
	 * 
	 * @param result
	 *            json数据
	 * @param clazz
	 *            要解析成为的类型
	 * @return
	 */
	public static <T> T getObject(String result, Class<T> clazz) {
		// Only the data field is mapped to clazz, so this parses the text twice: once for the
		// envelope, then for the payload.
		T object = JSON.parseObject(getResultInfo(result).getData(),clazz);
		return object;
		
	}

	/**
	 * 获取集合（list）的通用Json解析
	 * 
	 * @param result
	 *            json数据
	 * @param clazz
	 *            要解析成为的数据类型
	 * @return
	 */
	public static <T> List<T> getArrayList(String result, Class<T> clazz) {
		List<T> list = JSON.parseArray(getResultInfo(result).getData(), clazz);
		return list;

	}

	/**
	 * 获取集合（list）的通用Json解析
	 * 
	 * @param result
	 *            json数据
	 * @param jsonListName
	 *            json数据中集合的name（key）
	 * @param clazz
	 *            要解析成为的数据类型
	 * @return
	 * 
	 */
	public static <T> List<T> getArrayList(String result, String jsonListName,
			Class<T> clazz) {
		// Stays null when data is not a JSON object or has no jsonListName key, because the
		// JSONException is only printed. Callers must check for null.
		List<T> list = null;
		try {
			JSONObject jsonObject = new JSONObject(getResultInfo(result)
					.getData());
			list = JSON.parseArray(jsonObject.getString(jsonListName), clazz);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;

	}
	
	
	
	/**
	 * 获取json字符串对应的String值
	 * 
	 * @param result
	 * @return
	 */
	public static String getString(String result,String strName) {
		// An empty string comes back when data cannot be parsed or has no strName key.
		String st = "";
		try {
			JSONObject jsonObject = new JSONObject(getResultInfo(result)
					.getData());
			st = jsonObject.getString(strName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return st;
	}

}
