/*
 * Parses tag text by recursive descent over one string and a shared read position, building
 * compounds, lists, strings and numbers, and throws if any text is left after the first tag.
 */
package net.minecraft.nbt;

/**
 * Stand-in for Minecraft 1.7.10's JsonToNBT: reads the text that the tags' toString writes, such as
 * {display:{Name:"Sword",},ench:[0:{id:16s,lvl:2s,},],}. Numbers take the suffixes b, s, L, f and d;
 * a plain number is an int, or a double when it has a point; any other bare word is a string.
 */
public class JsonToNBT {
	private final String text;
	private int pos;

	private JsonToNBT(String text) {
		this.text = text;
	}

	public static NBTBase func_150315_a(String text) throws NBTException {
		JsonToNBT reader = new JsonToNBT(text.trim());
		NBTBase tag = reader.value();
		if (reader.pos != reader.text.length())
			throw new NBTException("Unexpected text after the tag: " + text);
		return tag;
	}

	private char peek() throws NBTException {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
		if (pos >= text.length())
			throw new NBTException("Unexpected end of tag: " + text);
		return text.charAt(pos);
	}

	private NBTBase value() throws NBTException {
		char c = peek();
		if (c == '{') {
			NBTTagCompound compound = new NBTTagCompound();
			pos++;
			while (peek() != '}') {
				int colon = text.indexOf(':', pos);
				if (colon < 0)
					throw new NBTException("Missing ':' in " + text);
				String key = text.substring(pos, colon).trim();
				pos = colon + 1;
				compound.func_74782_a(key, value());
				separator('}');
			}
			pos++;
			return compound;
		}
		if (c == '[') {
			NBTTagList list = new NBTTagList();
			pos++;
			while (peek() != ']') {
				int start = pos;
				while (pos < text.length() && Character.isDigit(text.charAt(pos)))
					pos++;
				if (pos == start || pos >= text.length() || text.charAt(pos) != ':')
					pos = start;
				else
					pos++;
				list.func_74742_a(value());
				separator(']');
			}
			pos++;
			return list;
		}
		if (c == '"') {
			StringBuilder s = new StringBuilder();
			for (pos++; pos < text.length() && text.charAt(pos) != '"'; pos++) {
				if (text.charAt(pos) == '\\' && pos + 1 < text.length())
					pos++;
				s.append(text.charAt(pos));
			}
			if (pos >= text.length())
				throw new NBTException("Unclosed string in " + text);
			pos++;
			return new NBTTagString(s.toString());
		}
		int start = pos;
		while (pos < text.length() && ",}]".indexOf(text.charAt(pos)) < 0)
			pos++;
		return primitive(text.substring(start, pos).trim());
	}

	private void separator(char close) throws NBTException {
		char c = peek();
		if (c == ',')
			pos++;
		else if (c != close)
			throw new NBTException("Expected ',' or '" + close + "' in " + text);
	}

	/**
	 * Every number becomes an NBTBase.NBTPrimitive that keeps its suffix, unlike the game, which
	 * builds a separate tag class such as NBTTagByte or NBTTagInt for each number type.
	 */
	private static NBTBase primitive(String s) {
		try {
			if (s.matches("[-+]?\\d+[bB]"))
				return new NBTBase.NBTPrimitive(Byte.parseByte(cut(s)), "b");
			if (s.matches("[-+]?\\d+[sS]"))
				return new NBTBase.NBTPrimitive(Short.parseShort(cut(s)), "s");
			if (s.matches("[-+]?\\d+[lL]"))
				return new NBTBase.NBTPrimitive(Long.parseLong(cut(s)), "L");
			if (s.matches("[-+]?\\d*\\.?\\d+[fF]"))
				return new NBTBase.NBTPrimitive(Float.parseFloat(cut(s)), "f");
			if (s.matches("[-+]?\\d*\\.?\\d+[dD]"))
				return new NBTBase.NBTPrimitive(Double.parseDouble(cut(s)), "d");
			if (s.matches("[-+]?\\d+"))
				return new NBTBase.NBTPrimitive(Integer.parseInt(s), "");
			if (s.matches("[-+]?\\d*\\.\\d+"))
				return new NBTBase.NBTPrimitive(Double.parseDouble(s), "d");
		} catch (NumberFormatException e) {
			// out of range for its type: kept as a string, as the game does
		}
		return new NBTTagString(s);
	}

	private static String cut(String s) {
		return s.substring(0, s.length() - 1);
	}
}
