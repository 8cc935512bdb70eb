package aq.shenxudong.amazingnote;

/**
 * Lists text notes (category 1) as PhotoNote lists photo notes.
 */
public class TextNote extends PhotoNote {
	{
		category = 1;//注意，此类类型为1！！
	}
}
