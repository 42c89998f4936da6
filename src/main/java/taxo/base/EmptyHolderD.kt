package taxo.base

class EmptyHolderD
